/*
 * Holds three attribute resource ids, assigned once in a static initializer and never changed.
 */
package resources;

// Attribute resource ids.
public abstract class IntegerIds {
  public static final int firstId;
  public static final int secondId;
  public static final int thirdId;

  static {
    firstId = 2130968623;
    secondId = 2130969210;
    thirdId = 2130969463;
  }
}
