/*
 * Contract for supplying dependencies into a DetailListener fragment instance.
 */
package app.about;

public interface AboutFragmentInjector {
    void injectInto(DetailListener detailListener);
}
