// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): written from this app's calls.
package com.ctetin.expandabletextviewlibrary.app;

/** The kind of link tapped; this app writes only self links, [text](value). */
public enum LinkType {
    SELF
}
