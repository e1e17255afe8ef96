/*
 * Extends BaseBean, not BaseResult, so it has no success flag or error message and adds no fields.
 */
package com.lansanex.yx.bean.httpresult;

import com.lansanex.yx.bean.BaseBean;

public class PublishPostResult extends BaseBean{
}
