/*
 * Reads a media element's url and type attributes. When the type mentions image, it sets the url
 * as media_link and also as the thumbnail if none is set.
 */
package com.mivorio.dev345680.app512228;

import com.parser.xml.handler.ElementHandler;
import com.parser.xml.handler.ParserContext;

final class MediaThumbHandler extends ElementHandler
{
  final FeedParser parser;
  private String url = "";
  private String type = "";
  
  MediaThumbHandler(FeedParser parser, ParserContext context, String path, String... attributes)
  {
    super(context, path, attributes);
    this.parser = parser;
  }
  
  @Override
  public final void onValue(int index, String value, Object item)
  {
    FeedEntry entry = (FeedEntry)item;
    switch (index)
    {
    // The url must arrive at index 0, before the type at index 1, since the type step uses it.
    case 0: 
      this.url = value;
      break;
    case 1: 
      this.type = value;
      if ((this.type != null) && (this.type.indexOf("image") != -1))
      {
        // An earlier thumbnail wins over this url.
        if ("".equals(entry.thumbnail)) {
          entry.setField("thumb", this.url);
        }
        entry.setField("media_link", this.url);
      }
      break;
    default: 
      break;
    }
  }
}
