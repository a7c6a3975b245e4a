/*
 * Holds two dimension resource ids, assigned once in a static initializer.
 */
package resources;

// Dimension resource ids.
public abstract class DimenIds {
  public static final int firstDimenId;
  public static final int secondDimenId;

  static {
    firstDimenId = 2131165310;
    secondDimenId = 2131165311;
  }
}
