/*
 * Wraps a stream so that skip keeps trying until it covers the full count or reaches the end of
 * the stream.
 */
package com.mivorio.dev345680.app512228;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkipFullyInputStreamAlt
  extends FilterInputStream
{
  public SkipFullyInputStreamAlt(InputStream stream)
  {
    super(stream);
  }
  
  // Falls back to read() when the wrapped stream skips nothing
  @Override
  public final long skip(long count)
    throws IOException
  {
    long step;
    for (long total = 0L;; total += step)
    {
      step = 0L;
      // Zero or negative counts return 0 without touching the stream.
      if (total >= count) {
        return total;
      }
      step = this.in.skip(count - total);
      // A skip of nothing falls back to reading one byte, which counts as one step; at end of
      // stream the partial total is returned.
      if (step == 0L)
      {
        int i = read();
        if (i < 0) {
          return total;
        }
        step = 1L;
      }
    }
  }
}
