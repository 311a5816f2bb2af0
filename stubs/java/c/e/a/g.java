// Stand-in for the image loader's configuration classes: records the configuration and the named size specs.
package c.e.a;

/** A named size spec: width and height dimension resource ids. */
public class g {
    public final String name;
    public int widthRes;
    public int heightRes;
    public boolean registered;

    g(String name) {
        this.name = name;
    }

    public void a(int widthRes, int heightRes) {
        this.widthRes = widthRes;
        this.heightRes = heightRes;
    }

    /** Commits the spec. */
    public void a() {
        registered = true;
    }
}
