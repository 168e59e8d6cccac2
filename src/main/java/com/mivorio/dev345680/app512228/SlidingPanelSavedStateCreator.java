/*
 * Rebuilds SlidingPanel saved state from a Parcel and makes typed arrays for it, as
 * Parcelable.Creator requires.
 */
package com.mivorio.dev345680.app512228;

import android.os.Parcel;
import android.os.Parcelable;

final class SlidingPanelSavedStateCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return new SlidingPanel.SavedState(parcel, (byte) 0);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new SlidingPanel.SavedState[size];
  }
}
