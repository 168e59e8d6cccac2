package com.mivorio.dev345680.app512228;

import com.parser.xml.handler.ElementHandler;
import com.parser.xml.handler.ParserContext;

/**
 * Attribute values arrive by index. Indexes 0 and 1 are stored and only read when index 2 (the
 * href) arrives, so they must come before it.
 */
final class AtomLinkHandler
  extends ElementHandler
{
  final FeedParser parser;
  private String mimeType = "";
  private String rel = "";
  private String hrefValue = "";
  
  AtomLinkHandler(FeedParser parser, ParserContext context, String path, String... attributes)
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
    case 0: 
      this.mimeType = value;
      break;
    case 1: 
      this.rel = value;
      break;
    case 2: 
    {
      this.hrefValue = value;
      // An image-typed link whose rel is exactly "enclosure" becomes both the media link
      // and the thumbnail.
      if ((this.mimeType != null) && (this.mimeType.indexOf("image") != -1) && (this.rel != null) && (this.rel.equals("enclosure")))
      {
        entry.setField("media_link", this.hrefValue);
        entry.setField("thumb", this.hrefValue);
      }
      // Only "text/html" links, or links without a type, go on to set the entry link.
      // Any other type stops here.
      if ((this.mimeType != null) && (!this.mimeType.equals("text/html"))) {
        break;
      }
      // Only self and alternate links (or links without a rel) become the entry link
      if ((this.rel == null) || (this.rel.equals("self")) || (this.rel.equals("alternate"))) {
        entry.setField("link", value);
      }
      break;
    }
    default: 
      break;
    }
  }
}
