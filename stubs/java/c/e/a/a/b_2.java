// Stand-in for the image loader's configuration classes: records the configuration and the named size specs.
package c.e.a.a;

/** A cache/decoder option object. */
public class b_2 {
}
