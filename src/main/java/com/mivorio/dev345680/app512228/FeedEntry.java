/*
 * Collects one parsed feed item, with parser handlers passing each value in through setField under
 * a string key. setField joins relative links to the current xmlbase, appends repeated description
 * and content text, and turns dates into DateUtil's format. reset clears the per-item fields so
 * the object can be reused. feedXmlBase, channelImage and fetchedDate are left alone by reset and
 * carry over from item to item. findThumbnail falls back to the first img in some HTML when no
 * thumbnail has been set.
 */
package com.mivorio.dev345680.app512228;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class FeedEntry
{
  String content;
  ContentResolver cr;
  String description;
  String encoded;
  String guid;
  /**
   * Feed-wide root that the first xmlbase of each item is joined to, kept across reset.
   */
  private String feedXmlBase;
  boolean hasDate;
  String link;
  String mediaLink;
  String pubDate;
  String thumbnail;
  long timestamp;
  String title;
  String updatedDate;
  boolean valid;
  private String xmlBase;
  boolean cacheEnabled = false;
  String fetchedDate;
  String channelImage;
  boolean preferCache;
  
  /**
   * fetchedDate must be set before reset, because reset copies it into pubDate as the default
   * date.
   */
  FeedEntry(ContentResolver resolver, long timestamp, boolean preferCache, boolean cacheEnabled)
  {
    this.preferCache = preferCache;
    this.cr = resolver;
    this.timestamp = timestamp;
    this.cacheEnabled = cacheEnabled;
    this.fetchedDate = DateUtil.currentDate();
    reset();
    this.feedXmlBase = "";
    this.channelImage = "";
  }
  
  public final void reset()
  {
    this.title = "";
    this.guid = "";
    this.link = "";
    this.mediaLink = "";
    this.thumbnail = "";
    this.description = "";
    this.content = "";
    // An item with no pubdate keeps the fetch date, and hasDate stays false until a pubdate or
    // updated value arrives.
    this.pubDate = this.fetchedDate;
    this.updatedDate = "";
    this.encoded = "";
    // xmlBase is per item, so the next item starts unbased and joins feedXmlBase again on its
    // first xmlbase value.
    this.xmlBase = "";
    this.valid = true;
    this.hasDate = false;
  }
  
  // Keys are compared by reference, so callers pass these string literals
  public final void setField(String field, String value)
  {
    if (field == "title") {
      this.title = value;
    } else if (field == "guid") {
      this.guid = value;
    } else if (field == "link") {
      // One leading slash is dropped before joining, so "/p/1" with base "h/a" gives "h/a/p/1".
      if (value.startsWith("/")) {
        value = value.substring(1);
      }
      if (value != null)
      {
        // Only relative values are joined; a value containing "://" is kept as it is, even when a
        // base is set.
        if ((!this.xmlBase.equals("")) && (value.indexOf("://") == -1)) {
          this.link = (this.xmlBase + "/" + value);
        } else {
          this.link = value;
        }
      }
      // NUL characters are stripped and whitespace trimmed after the join, so the cleanup covers
      // the base part too.
      this.link = this.link.replaceAll("\000", "");
      this.link = this.link.trim();
    } else if (field == "media_link") {
      if (value.startsWith("/")) {
        value = value.substring(1);
      }
      if (value != null)
      {
        if ((!this.xmlBase.equals("")) && (value.indexOf("://") == -1)) {
          this.mediaLink = (this.xmlBase + "/" + value);
        } else {
          this.mediaLink = value;
        }
      }
      // Unlike link, mediaLink has NULs stripped but is not trimmed.
      this.mediaLink = this.mediaLink.replaceAll("\000", "");
    } else if (field == "description") {
      // Repeated values are appended with one space between them, so "a" then "b" gives "a b".
      if (!this.description.equals("")) {
        this.description = (this.description + " ");
      }
      this.description += value;
    } else if (field == "content") {
      if (!this.content.equals("")) {
        this.content += " ";
      }
      this.content += value;
    } else if (field == "pubdate") {
      this.hasDate = true;
      // The parsed value replaces the fetch-date default.
      this.pubDate = DateUtil.parseDate(value);
    } else if (field == "updated") {
      this.hasDate = true;
      this.updatedDate = DateUtil.parseDate(value);
    } else if (field == "thumb") {
      this.thumbnail = value;
    } else if (field == "encoded") {
      this.encoded = value;
    } else if (field == "xmlbase") {
      if (value.startsWith("/")) {
        value = value.substring(1);
      }
      // One slash comes off each end so the joins below leave exactly one slash between parts.
      if (value.endsWith("/")) {
        value = value.substring(0, value.length() - 1);
      }
      // Bases nest. The first one is joined to feedXmlBase, unless it is absolute, and later ones
      // to the current xmlBase, so "a/feed" then "/posts/" gives "a/feed/posts".
      if (this.xmlBase.equals(""))
      {
        if ((!this.feedXmlBase.equals("")) && (value.indexOf("://") == -1)) {
          this.xmlBase = (this.feedXmlBase + "/" + value);
        } else {
          this.xmlBase = value;
        }
      }
      else
      {
        this.xmlBase = (this.xmlBase + "/" + value);
      }
    } else if (field == "feed_xmlbase") {
      // Drop a trailing file name (a last path part containing a dot, past the host)
      int lastSlash = value.lastIndexOf("/");
      // For example, "a/b/feed.xml" becomes "a/b", "a/b/" becomes "a/b" once the trailing slash
      // is dropped, and "http://h.com" stays.
      if ((lastSlash != -1) && (value.indexOf(".", lastSlash) != -1)
          && (!value.startsWith("//", lastSlash - 1))) {
        value = value.substring(0, lastSlash);
      }
      // A single trailing slash is removed so later joins don't double it.
      this.feedXmlBase = value.endsWith("/") ? value.substring(0, value.length() - 1) : value;
    } else if (field == "channel_image") {
      this.channelImage = value;
    }
  }
  
  /**
   * Returns true only when this call filled an empty thumbnail; if one is already set it returns
   * false without parsing.
   */
  final boolean findThumbnail(String html)
  {
    boolean found = false;
    if ((this.thumbnail == null) || (this.thumbnail.equals("")))
    {
      Document document = Jsoup.parse(html);
      if (document == null) {
        document = Jsoup.parseBodyFragment(html);
      }
      if (document != null)
      {
        // Only the first img is used, with its src taken as written; an img without src leaves the
        // thumbnail empty.
        Element image = document.select("img").first();
        if (image != null) {
          this.thumbnail = image.attr("src");
        }
      }
      if ((this.thumbnail != null) && (!this.thumbnail.equals(""))) {
        found = true;
      }
    }
    return found;
  }
}
