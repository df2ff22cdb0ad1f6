package app.data;

import app.model.Tab;

import java.util.List;

/**
 * Room DAO for the tabs table, whose rows are keyed by the time column.
 */
public interface TabDao {
    void delete(Tab tab);

    List<Tab> getAll();

    void insert(Tab tab);

    void insertAll(List<Tab> list);

    /** Stores every tab of the list, each replacing its row. */
    default void replaceAll(List<Tab> list) {
        // No delete step: rows whose time is absent from the list stay in the table.
        insertAll(list);
    }

    void update(Tab tab);
}
