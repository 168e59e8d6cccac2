/*
 * Shows a message as a short toast with the service as context; Android needs it to run on a
 * thread with a Looper, such as the main thread.
 */
package com.mivorio.dev345680.app512228;

import android.widget.Toast;

final class ToastRunnable
  implements Runnable
{
  final RssService service;
  String message;
  
  public ToastRunnable(RssService service, String message)
  {
    this.service = service;
    this.message = message;
  }
  
  @Override
  public final void run()
  {
    Toast.makeText(this.service, this.message, Toast.LENGTH_SHORT).show();
  }
}
