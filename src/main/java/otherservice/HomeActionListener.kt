/*
 * The owner of a full-screen image pager (HomeListAdapter kind 2, built with it as its listener):
 * its pages are the bitmaps the adapter shows, and a tap on a page reaches it through the adapter.
 */
package otherservice

interface HomeActionListener
