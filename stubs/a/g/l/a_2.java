package a.g.l;

/**
 * Stand-in for the outside one-method callback that the ad calls take, under the shrunk name that
 * the app's files give it.
 */
public interface a_2<T> {
    void a(T value);
}
