// Stand-in for the ads SDK's AdListener, under the shrinker's name d.e.b.b.a.c_2: b closed,
// d(l) failed to load, g loaded; f, h and n the other events. All do nothing until overridden.
package d.e.b.b.a;

public abstract class c_2 {
    public void b() {
    }

    public void d(l error) {
    }

    public void f() {
    }

    public void g() {
    }

    public void h() {
    }

    public void n() {
    }
}
