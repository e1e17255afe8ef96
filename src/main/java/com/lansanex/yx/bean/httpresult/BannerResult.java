/*
 * Adds a public data list of CommonResult.Image entries to BaseResult; the list is null until
 * assigned.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

public class BannerResult extends BaseResult {
    public List<CommonResult.Image> data;
}
