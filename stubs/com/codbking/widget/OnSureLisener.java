// Stand-in for the codbking date picker's OnSureLisener: the date chosen when "sure" is tapped.
package com.codbking.widget;

import java.util.Date;

public interface OnSureLisener {
    void onSure(Date date);
}
