// Stand-in for the SelectText library's SelectTextHelper; the app only declares fields of it.
package com.xiaoguang.selecttext;

public class SelectTextHelper {
}
