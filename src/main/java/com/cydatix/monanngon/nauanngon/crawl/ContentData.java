package com.cydatix.monanngon.nauanngon.crawl;

import com.cydatix.monanngon.nauanngon.ui.detail.model.ContentResponse;

/**
 * The same response as ContentResponse, under the name getContentData uses.
 */
public class ContentData extends ContentResponse {
}
