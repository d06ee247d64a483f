/*
 * Index-based operations plus an accessor i; the default l passes the result of i() and the value
 * to block.e, and the default g is empty.
 */
package unnamed;

public interface mp {
    default void g() {}

    default void l(pj1 block, Object value) {
        block.e(i(), value);
    }

    void a(int index, Object instance);

    void b(Object node);

    void e();

    void f(int index, Object instance);

    void h(int from, int to, int count);

    Object i();

    void j(int index, int count);

    void q();
}
