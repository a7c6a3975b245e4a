/*
 * Base for drawers of shape path segments; drawCorner resolves the corner size from the bounds and
 * forwards it to drawEdge as the edge length.
 */
package shape.corner;

import android.graphics.RectF;

public abstract class ShapePathDrawer {

  public abstract void drawEdge(
      ShapePath shapePath,
      float edgeAngle,
      float interpolation,
      float edgeLength);

  public void drawCorner(
      ShapePath shapePath,
      float cornerAngle,
      float interpolation,
      RectF selectedPageBounds,
      CornerSize cornerSize) {
    drawEdge(shapePath, cornerAngle, interpolation, cornerSize.getCornerSize(selectedPageBounds));
  }
}
