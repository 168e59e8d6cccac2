/*
 * Holds a bitmap with its size and a rotation in degrees, and stores the width and height of its
 * bounds after rotation, recomputed whenever a non-null bitmap is set.
 */
package com.mivorio.dev345680.app512228;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap
{
  Bitmap bitmap;
  int height;
  int rotatedHeight;
  int rotatedWidth;
  /**
   * Degrees passed to Matrix.postRotate; changing it does not update the rotated size until
   * setBitmap runs again.
   */
  int rotation = 0;
  int width;
  
  public RotatedBitmap()
  {
    setBitmap(null);
  }
  
  // Computes the size of the bitmap's bounds after rotating it about its centre
  final void computeRotatedSize()
  {
    Matrix matrix = new Matrix();
    int halfWidth = this.width / 2;
    matrix.preTranslate(-halfWidth, -(this.height / 2));
    matrix.postRotate(this.rotation);
    matrix.postTranslate(halfWidth, halfWidth);
    RectF bounds = new RectF(0.0F, 0.0F, this.width, this.height);
    matrix.mapRect(bounds);
    // Only the size of the mapped bounds is kept, so a 100x50 bitmap at 90 degrees gives 50x100.
    this.rotatedWidth = ((int)bounds.width());
    this.rotatedHeight = ((int)bounds.height());
  }
  
  public final void setBitmap(Bitmap bitmap)
  {
    this.bitmap = bitmap;
    // A null bitmap leaves the earlier sizes in place.
    if (this.bitmap != null)
    {
      this.width = bitmap.getWidth();
      this.height = bitmap.getHeight();
      computeRotatedSize();
    }
  }
}
