// Stand-in for the missing part of the edna chat center SDK: links and markdown in message texts.
// The UI module registers the highlighter; nothing in the chat asks it yet.
package edna.chatcenter.ui.visual.markdown

import edna.chatcenter.ui.visual.utils.UrlUtils

interface LinksHighlighter

class LinkifyLinksHighlighter(@Suppress("unused") private val urlUtils: UrlUtils) : LinksHighlighter

/** Which markdown the message texts render: the theme's text component keeps one. */
class MarkdownConfig
