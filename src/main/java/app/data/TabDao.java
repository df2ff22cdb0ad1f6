package app.data;

import app.model.Tab;

import java.util.List;

public interface TabDao {
    void delete(Tab tab);

    List<Tab> getAll();

    void insert(Tab tab);

    void insertAll(List<Tab> list);

    void update(Tab tab);
}
