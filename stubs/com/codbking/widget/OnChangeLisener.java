// Stand-in for the codbking date picker's OnChangeLisener: the date as the wheels turn.
package com.codbking.widget;

import java.util.Date;

public interface OnChangeLisener {
    void onChanged(Date date);
}
