package com.syvirio.widget.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.syvirio.widget.common.utils.GsonHelper;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The saved widget designs: one JSON list in the prefs file widgetConfigureInfo, key small. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigureStoreTest {

    @Test
    public void savedListReadsBackWithItsEntries() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("[]", GsonHelper.getPrefString(context, "widgetConfigureInfo", "small"));

        CalenderSmallConfigureInfo info = new CalenderSmallConfigureInfo();
        info.setTemplateId(27);
        info.setSystemAppWidgetId(-1);
        info.totalBitmapUrl = "total_27.png";
        List<CalenderSmallConfigureInfo> list = new ArrayList<>();
        list.add(info);
        GsonHelper.saveObject(context, "widgetConfigureInfo", "small", list);

        List<CalenderSmallConfigureInfo> read = GsonHelper.getDeserializingGson().fromJson(
                GsonHelper.getPrefString(context, "widgetConfigureInfo", "small"),
                new TypeToken<List<CalenderSmallConfigureInfo>>() { }.getType());
        assertEquals(1, read.size());
        assertEquals(27, read.get(0).getTemplateId());
        assertEquals(-1, read.get(0).getSystemAppWidgetId());
        assertEquals("total_27.png", read.get(0).totalBitmapUrl);
    }
}
