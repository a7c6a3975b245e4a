package shape.corner;

public class EdgeTreatment {
  /**
   * The base treatment always reports that no edge treatment is needed.
   */
  boolean isEdgeTreatmentNeeded() {
    return false;
  }

  /** Draws the edge as a straight line of the given length. */
  public void drawEdgeSegment(
      float length, float edgeAngle, float interpolation,
      ShapePath shapePath) {

    // The line ends at (length, 0). edgeAngle and interpolation are not used here.
    shapePath.lineTo(length, 0);
  }
}
