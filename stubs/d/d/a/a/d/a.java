// Stand-in for the toggle-switch library's OnToggledListener, under the shrinker's name d.d.a.a.d.a.
package d.d.a.a.d;

public interface a {
    void a(d.d.a.a.e.a toggleableView, boolean isOn);
}
