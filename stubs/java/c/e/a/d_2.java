// Stand-in for the image loader's configuration classes: records the configuration and the named size specs.
package c.e.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Configuration builder; the static map holds the named size specs. */
public class d_2 {
    static final Map<String, g> specs = new HashMap<>();

    public final Context context;
    public c.e.a.a.b_2 option;
    public boolean flagA;
    public boolean flagB;
    public int number;

    private d_2(Context context) {
        this.context = context;
    }

    public static d_2 a(Context context) {
        return new d_2(context);
    }

    public d_2 a(c.e.a.a.b_2 option) {
        this.option = option;
        return this;
    }

    public d_2 b(boolean value) {
        flagB = value;
        return this;
    }

    public d_2 a(int value) {
        number = value;
        return this;
    }

    public d_2 a(boolean value) {
        flagA = value;
        return this;
    }

    /** The size spec with this name, made on first use. */
    public static synchronized g a(String name) {
        g spec = specs.get(name);
        if (spec == null) {
            spec = new g(name);
            specs.put(name, spec);
        }
        return spec;
    }
}
