/*
 * Sets the entry's thumbnail from every value it receives, whatever its index, so the last value
 * wins.
 */
package com.mivorio.dev345680.app512228;

import com.parser.xml.handler.ElementHandler;
import com.parser.xml.handler.ParserContext;

final class ThumbElementHandler
  extends ElementHandler
{
  /**
   * Stored but not read by onValue.
   */
  final FeedParser parser;
  
  ThumbElementHandler(FeedParser parser, ParserContext context, String path, String... attributes)
  {
    super(context, path, attributes);
    this.parser = parser;
  }
  
  @Override
  public final void onValue(int index, String value, Object item)
  {
    ((FeedEntry)item).setField("thumb", value);
  }
}
