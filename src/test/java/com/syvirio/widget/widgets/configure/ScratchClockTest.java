package com.syvirio.widget.widgets.configure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchClockTest {
    @Test
    public void clock() {
        System.out.println("CLOCK1 " + System.currentTimeMillis() + " " + new java.util.Date());
        android.os.SystemClock.setCurrentTimeMillis(1796000000000L);
        System.out.println("CLOCK2 " + System.currentTimeMillis() + " " + new java.util.Date() + " " + com.syvirio.widget.common.utils.DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"));
    }
}
