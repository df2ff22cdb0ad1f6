/*
 * An empty class with no state or behaviour, registered as a Koin singleton.
 */
package app.data;

public final class NoOpService {
}
