/*
 * Maps a numeric widget template id to a small painter object for a calendar-style widget. Each
 * painter loads two background images, colors and fills an array of TextViews from a list of
 * per-text colors, and can refresh the clock text. Five static factory methods each pick from one
 * abstract family: plain calendar faces, countdown events, zodiac luck, weather, and a daily
 * quote. Several ids share one class that keeps the id and branches on it. Every painter writes to
 * fixed positions of the caller's arrays, so view count and color-list length must match the
 * template. The shared static isTwentyFour flag is set only by getCalender, so the 12/24-hour
 * choice inside initFont comes from the most recent getCalender call.
 */
package com.syvirio.widget.widgets.info.helper;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvirio.widget.common.utils.BitmapUtils;
import com.syvirio.widget.common.utils.DateUtils;
import com.syvirio.widget.common.utils.NumberUtils;
import com.syvirio.widget.common.utils.image.ShapeDrawableBuilder;
import com.syvirio.widget.widgets.bean.ConstellationBean;
import com.syvirio.widget.widgets.bean.EventDataBean;
import com.syvirio.widget.widgets.bean.HomeWidgetInfo;
import com.syvirio.widget.widgets.bean.SignLuckResult;
import com.syvirio.widget.widgets.bean.WeatherTotalBean;
import com.syvirio.widget.widgets.info.configure.CalenderSmallConfigureInfo;
import com.syvirio.widget.widgets.provider.factory.WidgetBitmaps;
import com.syvirio.widget.widgets.view.RatingBar;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.util.List;

/**
 * Holds no instance state. Every entry point is static and every painter is a nested class, so a
 * new template needs a branch in one of the factories and, where its layout differs, a subclass or
 * an extra id branch.
 */
public class CalenderInitFactory {
    /**
     * A process-wide 12/24-hour choice read by initFont in CalenderInit6, 26, 27, 28, 29 and 31.
     * Only getCalender writes it, so painters from the other factories never change it, and a
     * later getCalender call for another widget changes what an earlier painter shows on its next
     * initFont. initTime ignores this field and uses its own argument.
     */
    private static boolean isTwentyFour;
    /**
     * Chooses the countdown-event painter. Ids 2, 3 and 15 share CalenderInit3, which keeps the id
     * to vary its layout; 16 and 18 share CalenderInit16; 9 gets CalenderInit9. Id 13 and every id
     * not matched above get CalenderInit13. The info argument is not read, and isTwentyFour is
     * left unchanged.
     */
    public static CalenderInitEvent getBackCalenderEvent(int templateId, CalenderSmallConfigureInfo info) {
        if (templateId == 3 || templateId == 15 || templateId == 2){
            return new CalenderInit3(templateId);
        }
        if (templateId == 16 || templateId == 18){
            return new CalenderInit16();
        }
        if (templateId == 9){
            return new CalenderInit9();
        }
        if (templateId == 13){
            return new CalenderInit13();
        }
        return new CalenderInit13();
    }
    /**
     * Chooses a plain calendar face for ids 6 and 23 to 31, and CalenderInitDefault for any other
     * id. It copies info.isTwentyFour() into the static flag before choosing, so it must run
     * before the returned painter's initFont; a null info throws here before any painter is made.
     */
    public static CalenderInit getCalender(int templateId, CalenderSmallConfigureInfo info) {
        isTwentyFour = info.isTwentyFour();
        if (templateId == 6){
            return new CalenderInit6();
        }
        if (templateId == 23){
            return new CalenderInit23();
        }
        if (templateId == 24){
            return new CalenderInit24();
        }
        if (templateId == 25){
            return new CalenderInit25();
        }
        if (templateId == 26){
            return new CalenderInit26();
        }
        if (templateId == 27){
            return new CalenderInit27();
        }
        if (templateId == 28){
            return new CalenderInit28();
        }
        if (templateId == 29){
            return new CalenderInit29();
        }
        if (templateId == 30){
            return new CalenderInit30();
        }
        if (templateId == 31){
            return new CalenderInit31();
        }
        return new CalenderInitDefault();
    }
    /**
     * Returns TwelveSignEvent19 for every id, including 19. The id is stored so the instance's own
     * branches pick the color mapping for 19, 20, 21, 22, 73 and 74. The info argument is unused.
     */
    public static TwelveSignEvent getSignEvent(int templateId, CalenderSmallConfigureInfo info) {
        if (templateId == 19){
            return new TwelveSignEvent19(templateId);
        }

        return new TwelveSignEvent19(templateId);
    }
    /**
     * Ids 43 and 44 get CalenderWeatherEvent43, which has one fixed layout. Id 37 and every other
     * id get CalenderWeatherEvent37, which keeps the id and branches on it for 37, 38, 39, 45, 47,
     * 70 and 71.
     */
    public static CalenderWeatherEvent getWeatherEvent(int templateId, CalenderSmallConfigureInfo info) {
        if (templateId == 37){
            return new CalenderWeatherEvent37(templateId);
        }
        if (templateId == 43 || templateId == 44){
            return new CalenderWeatherEvent43();
        }
        return new CalenderWeatherEvent37(templateId);
    }
    /**
     * Every id maps to CalenderInit32 with the id kept, so the quote layouts are told apart only
     * inside that class.
     */
    public static OneWordOneDayEvent getWordEvent(int templateId, CalenderSmallConfigureInfo info) {
        if (templateId == 32){
            return new CalenderInit32(templateId);
        }

        return new CalenderInit32(templateId);
    }


    /**
     * Base contract for every face. initBackground loads the images, initFont applies colors and
     * the first text, and initTime rewrites only the clock views. Because initTime touches no
     * colors, it can be called again and again without reapplying styling. Each subclass family
     * adds one refresh method for its own data.
     */
    public abstract static class CalenderInit {

        /**
         * Every implementation in this class loads topPath and then bottomPath through BitmapUtils
         * with the application context. Each path is paired with its own alpha, and the same
         * handler is passed to both loads.
         */
        public abstract void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler);
        //独立处理字体和样式刷新
        public abstract void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews);
        //独立处理时间刷新
        public abstract void initTime(boolean isTwentyFour,TextView[] textViews);
    }
    /**
     * Countdown-event faces. initEvent writes the event's name, its day value and, depending on
     * the subclass, a formatted date into the same TextView array that initFont colors.
     */
    public abstract static class CalenderInitEvent extends CalenderInit{
        public abstract void initEvent(EventDataBean event, TextView[] textViews);
    }
    public abstract static class CalenderWeatherEvent extends CalenderInit{
        /**
         * The current-conditions bean supplies location, temperature and condition text. The daily
         * bean supplies the icon code and the high and low temperatures.
         */
        public abstract void refreshWeather(WeatherTotalBean.WeatherBean bean, WeatherTotalBean.DailyWeatherBean bean1, TextView[] txtViews, ImageView[] imageViews);
        /**
         * Fills the extra forecast slots. Whether the hourly or the daily list is read depends on
         * the subclass and, in CalenderWeatherEvent37, on the template id.
         */
        public abstract void refreshTodayMoreTime(ImageView[] imageViews, TextView[] txtViews, List<WeatherTotalBean.HourWeather> hourBeans, List<WeatherTotalBean.DailyWeatherBean> bean1);
    }

    /**
     * Zodiac faces. In TwelveSignEvent19, refreshSignLuck parses each star rating and doubles it
     * before it reaches the rating bars, and shows the sign's icon and name.
     */
    public abstract static class TwelveSignEvent extends CalenderInit{
        /**
         * 封装所有星座使用的其它数据
         *
         * @param imageViews
         * @param ratingBars
         * @param txtViews
         * @param luckCollet   幸运值
         * @param constellationBean 星座使用的bean
         */
        public abstract void refreshSignLuck(ImageView[] imageViews, RatingBar[] ratingBars,
                                             TextView[] txtViews, SignLuckResult.SignResult luckCollet, ConstellationBean constellationBean);
    }
    /**
     * Daily-quote faces. refreshOneWordOneDay writes date text into views 0 and 1, with the exact
     * views depending on the template, and writes the quote into view 2.
     */
    public abstract static class OneWordOneDayEvent extends CalenderInit{
        public abstract void refreshOneWordOneDay( TextView[] txtViews,  String content);

    }

    /**
     * The painter getCalender returns for unknown ids. It loads backgrounds but leaves text colors
     * and the clock untouched, so the views keep whatever the layout gave them.
     */
    private static class CalenderInitDefault extends CalenderInit {
        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        /**
         * Empty on purpose for this fallback: the layout's own colors and text stay in place.
         */
        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {

        }

        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {

        }
    }
    /**
     * Template 6 shows a clock, a Chinese month-day and a weekday. Color index 0 styles the clock,
     * and index 1 styles views 1, 2 and 3. The list therefore needs at least two entries and the
     * array at least four views. View 2 is colored, but no text is set for it here.
     */
    private static class CalenderInit6 extends CalenderInit {
        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            // Any parse or index failure is logged and ends the method. Views before the failing
            // line keep their new colors and text, and later views keep their old ones. The same
            // pattern holds in every try block below that logs.
            try {
                textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                // Reads the static flag set by getCalender, not a parameter. initTime below writes
                // the same view from its own argument, so the two can disagree if the caller
                // passes a different value.
                textViews[0].setText(isTwentyFour?DateUtils.getTimeHm24():DateUtils.getTimeHm12());

                textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
                textViews[1].setText(DateUtils.getChineseMonthDay());

                textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
                textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
                textViews[3].setText(DateUtils.getWeekdayName(true));
            } catch (Exception e) {
                LogUtils.i(e.getMessage());
            }
        }

        /**
         * Rewrites only the clock in view 0, with no color change and outside any try block, so a
         * null or empty array throws to the caller.
         */
        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {
            textViews[0].setText(isTwentyFour?DateUtils.getTimeHm24():DateUtils.getTimeHm12());
        }
    }
    /**
     * Countdown painter for id 13 and for every id not matched in getBackCalenderEvent.
     */
    private static class CalenderInit13 extends CalenderInitEvent {
        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public void initEvent(EventDataBean event, TextView[] textViews) {
            // Failures here are swallowed without logging. For example, a null event throws at the
            // first line and leaves all views unchanged. View 2 gets no text here, only a color in
            // initFont.
            try {
                textViews[0].setText(TextUtils.isEmpty(event.getEventName())?"":event.getEventName());
                textViews[1].setText(event.day+"");
                // Shows the event's own timestamp with a four-digit year and two-digit month and
                // day, separated by slashes. initFont writes today's date to the same view 3, so
                // whichever method runs last decides which date stays.
                textViews[3].setText(DateUtils.formatTime(event.eventMillisecond,"yyyy/MM/dd"));
            } catch (Exception e) {

            }
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            try {
                textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));

                textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));

                // The last color entry always styles view 3. With exactly three entries, views 2
                // and 3 both use index 2. An empty list throws on the first line of the block, so
                // nothing is colored.
                textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));

                textViews[3].setText(DateUtils.formatNow( "yyyy/MM/dd"));
                if (wordsColorsList.size()> 0){
                    // When the last entry has a non-empty background color, view 3 gets a
                    // solid-color ShapeDrawable built from it. An empty value leaves the existing
                    // background in place.
                    String colorString = wordsColorsList.get(wordsColorsList.size() - 1).getWord_bg_color();
                    if (!TextUtils.isEmpty(colorString)){
                        ShapeDrawableBuilder builder2 = ShapeDrawableBuilder.create().solidColor(Color.parseColor(colorString)).cornerRadii(-5.0f);
                        textViews[3].setBackground(builder2.drawable);
                    }

                }
            } catch (Exception e) {
                LogUtils.i(e.getMessage());
            }
        }

        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {
        }
    }
    /**
     * Template 9. initEvent supplies the event name and day value; initFont supplies today's
     * dotted date and the weekday.
     */
    private static class CalenderInit9 extends CalenderInitEvent {
        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public void initEvent(EventDataBean event, TextView[] textViews) {
            // Unlike CalenderInit13 there is no try block: a null event or an array shorter than
            // two views throws to the caller.
            textViews[0].setText(TextUtils.isEmpty(event.getEventName())?"":event.getEventName());
            textViews[1].setText(event.day+"");
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            try {
                textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));

                textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));
                textViews[2].setText(DateUtils.getDateDotted());

                // Index 2 styles views 2, 3 and 4, so three color entries and five views are
                // needed. View 3 gets a color but no text.
                textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));
                textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));

                textViews[4].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));
                textViews[4].setText(DateUtils.getWeekdayName(true));
            } catch (Exception e) {
                LogUtils.i(e.getMessage());
            }
        }

        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {
        }
    }
    /**
     * Ids 16 and 18. The view layout matches 13, but dates are dotted and initTime puts a clock in
     * view 0.
     */
    private static class CalenderInit16 extends CalenderInitEvent {
        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public void initEvent(EventDataBean event, TextView[] textViews) {
            textViews[0].setText(TextUtils.isEmpty(event.getEventName())?"":event.getEventName());
            textViews[1].setText(event.day+"");
            // Event date with dots. initFont writes today's date to the same view 3, so call order
            // decides which date is shown. No try block, so a null event throws to the caller.
            textViews[3].setText(DateUtils.formatTime(event.eventMillisecond,"yyyy.MM.dd"));
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            try {
                textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));

                textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));

                // The last entry always styles view 3, so with three entries views 2 and 3 share
                // index 2.
                textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));

                textViews[3].setText(DateUtils.getDateDotted());
                if (wordsColorsList.size()> 0){
                    String colorString = wordsColorsList.get(wordsColorsList.size() - 1).getWord_bg_color();
                    if (!TextUtils.isEmpty(colorString)){
                        ShapeDrawableBuilder builder2 = ShapeDrawableBuilder.create().solidColor(Color.parseColor(colorString)).cornerRadii(-5.0f);
                        textViews[3].setBackground(builder2.drawable);
                    }
                }
            } catch (Exception e) {
                LogUtils.i(e.getMessage());
            }
        }

        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {
            // View 0 also holds the event name from initEvent, so whichever of initEvent and
            // initTime runs last decides whether it shows the name or the clock.
            textViews[0].setText(isTwentyFour?DateUtils.getTimeHm24():DateUtils.getTimeHm12());
        }
    }

    /**
     * Ids 2, 3 and 15. tempId decides where the event date goes and which extra views are styled.
     */
    private static class CalenderInit3 extends CalenderInitEvent {
        int tempId;
        public CalenderInit3(int tempId) {
            this.tempId = tempId;
        }

        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public void initEvent(EventDataBean event, TextView[] textViews) {
            textViews[0].setText(TextUtils.isEmpty(event.getEventName())?"":event.getEventName());
            textViews[1].setText(event.day+"");

            // Id 3 splits the event date: the year plus 年 goes in view 2, and month/day goes in
            // view 3. Ids 2 and 15 put the full dotted date in view 4. That write happens only
            // when the array has more than four views, so a four-view layout passes without error.
            if (tempId == 3){
                textViews[2].setText(DateUtils.formatTime(event.eventMillisecond,"yyyy")+ "年" );
                textViews[3].setText(DateUtils.formatTime(event.eventMillisecond,"MM/dd"));
            }else {
                if (textViews.length>4){
                    textViews[4].setText(DateUtils.formatTime(event.eventMillisecond,"yyyy.MM.dd"));
                }
            }
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            try {
                textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));

                textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));

                textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));
                // For id 3, initFont also writes today's year and month-day into views 2 and 3,
                // the same views initEvent fills from the event. Here the year has no 年 suffix,
                // and whichever method runs last decides the text.
                if (tempId == 3){
                    textViews[2].setText(DateUtils.formatNow("yyyy"));
                }
                // Only id 15 styles view 4, using index 3; id 2 leaves view 4's color as the
                // layout set it.
                if (tempId == 15){
                    textViews[4].setTextColor(Color.parseColor(wordsColorsList.get(3).getWord_color()));
                }
                // View 2 gets a solid background from entry 2's background color when one is
                // present.
                if (!TextUtils.isEmpty(wordsColorsList.get(2).getWord_bg_color())) {
                    ShapeDrawableBuilder builder2 = ShapeDrawableBuilder.create().solidColor(Color.parseColor(wordsColorsList.get(2).getWord_bg_color())).cornerRadii(-6.0f);
                    textViews[2].setBackground(builder2.drawable);
                }
                // Index 3 is read for every id, so a list with fewer than four entries throws
                // here. The catch logs it, and view 3 stays uncolored.
                textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(3).getWord_color()));
                if (tempId == 3){
                    textViews[3].setText(DateUtils.getMonthDay());
                }
            } catch (Exception e) {
                LogUtils.i(e.getMessage());
            }
        }

        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {
        }
    }

    /**
     * Template 23: a single view showing getMonthName(true). There is no try block here or in 24,
     * 25 and 26, so a bad color string, an empty list or an empty array throws to the caller.
     */
    private static class CalenderInit23 extends CalenderInit{

        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
            textViews[0].setText(DateUtils.getMonthName(true));

        }

        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {

        }
    }

    /**
     * Template 24 shows year-month, day of month, and the compact and full lunar dates. Each uses
     * its own color index from 0 to 3, so it needs four color entries and four views.
     */
    private static class CalenderInit24 extends CalenderInit{

        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
            textViews[0].setText(DateUtils.getYearMonth());

            textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
            textViews[1].setText(DateUtils.getDayOfMonth());

            textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));
            // Concatenating an empty string turns the returned value into text; by Java rules a
            // null result would show as the word null.
            textViews[2].setText(DateUtils.getLunarDateCompact()+ "");

            textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(3).getWord_color()));
            textViews[3].setText(DateUtils.getLunarDate()+ "");


        }

        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {

        }
    }
    /**
     * Template 25 joins getMonthName(true) and getMonthName(false) in one view, separated by three
     * spaces, with color index 0.
     */
    private static class CalenderInit25 extends CalenderInit{

        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
            textViews[0].setText(DateUtils.getMonthName(true)+"   "+DateUtils.getMonthName(false));

        }

        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {

        }
    }
    /**
     * Template 26 puts the weekday in view 0 and the clock in view 1, both styled by index 0. It
     * has no try block, so errors reach the caller.
     */
    private static class CalenderInit26 extends CalenderInit{

        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
            textViews[0].setText(DateUtils.getWeekdayName(true));
            textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));

            textViews[1].setText(isTwentyFour?DateUtils.getTimeHm24():DateUtils.getTimeHm12());


        }

        /**
         * Refreshes only view 1. It uses the argument, whereas initFont used the static flag.
         */
        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {
            textViews[1].setText(isTwentyFour?DateUtils.getTimeHm24():DateUtils.getTimeHm12());
        }
    }
    /**
     * Template 27 puts the clock in view 0 with color 0, and the month-day and weekday in views 1
     * and 2 with color 1.
     */
    private static class CalenderInit27 extends CalenderInit{

        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            try {
                textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                textViews[0].setText(isTwentyFour?DateUtils.getTimeHm24():DateUtils.getTimeHm12());

                textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
                textViews[1].setText(DateUtils.getMonthDay());

                textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));

                textViews[2].setText(DateUtils.getWeekdayName(true));
            } catch (Exception e) {
                LogUtils.i(e.getMessage());
            }
        }

        /**
         * Only the clock view is rewritten; the date and weekday stay as initFont left them.
         */
        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {
            textViews[0].setText(isTwentyFour?DateUtils.getTimeHm24():DateUtils.getTimeHm12());
        }
    }
    /**
     * Template 28 splits the hour and minute into views 0 and 1, both with color 0. The weekday
     * from getWeekdayName(false) and the month abbreviation use color 1.
     */
    private static class CalenderInit28 extends CalenderInit{

        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            try {
                textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                textViews[0].setText(isTwentyFour?DateUtils.getHour24():DateUtils.getHour12());

                textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                textViews[1].setText(DateUtils.getMinuteString());

                textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
                textViews[2].setText(DateUtils.getWeekdayName(false));

                textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
                textViews[3].setText(DateUtils.getMonthAbbrev());

            } catch (Exception e) {
                LogUtils.i(e.getMessage());
            }
        }

        /**
         * Refreshes only the hour. The minute in view 1 is written only by initFont, so a caller
         * that calls only initTime leaves the minute as it was.
         */
        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {
            textViews[0].setText(isTwentyFour?DateUtils.getHour24():DateUtils.getHour12());
        }
    }
    /**
     * Template 29 shows month-day and weekday with color 0 and the clock in view 2 with color 1.
     */
    private static class CalenderInit29 extends CalenderInit{

        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            try {
                textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                textViews[0].setText(DateUtils.getMonthDay());

                textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                textViews[1].setText(DateUtils.getWeekdayName(true));

                textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));

                textViews[2].setText(isTwentyFour?DateUtils.getTimeHm24():DateUtils.getTimeHm12());

            } catch (Exception e) {
                LogUtils.i(e.getMessage());
            }
        }

        /**
         * Only view 2, the clock, is refreshed, using the argument rather than the static flag.
         */
        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {
            textViews[2].setText(isTwentyFour?DateUtils.getTimeHm24():DateUtils.getTimeHm12());
        }
    }
    /**
     * Template 30 follows 24's layout for views 0 and 1, then shows the full lunar date in view 2
     * and the short weekday in view 3, both styled by index 2. There is no clock, so initTime does
     * nothing.
     */
    private static class CalenderInit30 extends CalenderInit{

        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            try {
                textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                textViews[0].setText(DateUtils.getYearMonth());

                textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
                textViews[1].setText(DateUtils.getDayOfMonth());

                textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));

                textViews[2].setText(DateUtils.getLunarDate() + "");

                textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));

                textViews[3].setText(DateUtils.getWeekdayShort());
            } catch (Exception e) {
                LogUtils.i(e.getMessage());
            }
        }

        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {
        }
    }
    /**
     * Template 31 paints exactly like 29, with the same views, texts and color indexes.
     */
    private static class CalenderInit31 extends CalenderInit{

        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            try {
                textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                textViews[0].setText(DateUtils.getMonthDay());

                textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                textViews[1].setText(DateUtils.getWeekdayName(true));

                textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));

                textViews[2].setText(isTwentyFour?DateUtils.getTimeHm24():DateUtils.getTimeHm12());
            } catch (Exception e) {
                LogUtils.i(e.getMessage());
            }
        }

        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {
            textViews[2].setText(isTwentyFour?DateUtils.getTimeHm24():DateUtils.getTimeHm12());
        }
    }
    /**
     * Handles every zodiac id from getSignEvent. The stored id changes only the color mapping and
     * whether today's date is written.
     */
    private static class TwelveSignEvent19 extends TwelveSignEvent {
        private int templateId;
        public TwelveSignEvent19(int templateId) {
            this.templateId = templateId;
        }

        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            try {
                // Id 19 maps indexes 0 to 2 onto views 0 to 2, and the last entry onto views 3 and
                // 4.
                if (templateId == 19){
                    textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                    textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
                    textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));

                    textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                    textViews[4].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                }else if (templateId == 73 || templateId == 74){
                    int color = Color.parseColor(wordsColorsList.get(0).getWord_color());
                    textViews[0].setTextColor(color);
                    textViews[1].setTextColor(color);
                    textViews[2].setTextColor(color);
                    textViews[3].setTextColor(color);
                    textViews[4].setTextColor(color);
                }else if (templateId == 20){
                    // Id 20 skips index 0 and alternates indexes 2 and 3 across views 1 to 5. It
                    // needs at least four entries and six views.
                    textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
                    textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));
                    textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(3).getWord_color()));
                    textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));
                    textViews[4].setTextColor(Color.parseColor(wordsColorsList.get(3).getWord_color()));
                    textViews[5].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));
                }else if (templateId == 21){
                    // Id 21 uses indexes 1 and 2 for views 0 and 1, then the last entry for views
                    // 2 to 5. With three entries, the last entry is index 2.
                    textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
                    textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));
                    textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                    textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                    textViews[4].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                    textViews[5].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                }else if (templateId == 22){
                    // Id 22 uses indexes 1 to 3 for views 0 to 5, so it needs at least four color
                    // entries.
                    textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
                    textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));
                    textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(3).getWord_color()));
                    textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(3).getWord_color()));
                    textViews[4].setTextColor(Color.parseColor(wordsColorsList.get(3).getWord_color()));
                    textViews[5].setTextColor(Color.parseColor(wordsColorsList.get(3).getWord_color()));
                    // Views 6 through 13, eight views in all, get the last entry, so the array
                    // must hold fourteen views. Any id not listed above skips coloring entirely.
                    for (int i = 6; i <14 ; i++) {
                        textViews[i].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                    }
                }

                if (templateId == 19){
                    // Only id 19 writes today's date into view 1. The pattern asks for an unpadded
                    // month and a two-digit day.
                    textViews[1].setText(DateUtils.formatTime(System.currentTimeMillis(),"M月dd日"));
                }

            } catch (Exception e) {
                LogUtils.i(e.getMessage());
            }
        }

        @Override
        public void refreshSignLuck(ImageView[] imageViews, RatingBar[] ratingBars, TextView[] txtViews, SignLuckResult.SignResult luckCollet, ConstellationBean constellationBean) {
            // Any failure, such as a null luckCollet or a null bean, is swallowed without a log,
            // and views after the failing line keep their old content.
            try {
                imageViews[0].setImageResource(constellationBean.defaultIcon);
                // Each star string is parsed and doubled before going to its bar, so a parsed 3
                // becomes 6. Bars 0, 1 and 2 take the love, money and work values in that order.
                ratingBars[0].setStartNumber(NumberUtils.parseInt(luckCollet.luck_star.love_star)*2);
                ratingBars[1].setStartNumber(NumberUtils.parseInt(luckCollet.luck_star.money_star)*2);
                ratingBars[2].setStartNumber(NumberUtils.parseInt(luckCollet.luck_star.work_star)*2);
                txtViews[0].setText(constellationBean.sign);
            } catch (Exception e) {
            }
        }

        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {

        }
    }
    /**
     * Handles id 37 and every weather id not sent to CalenderWeatherEvent43. The stored id selects
     * which views are styled and filled.
     */
    private static class CalenderWeatherEvent37 extends CalenderWeatherEvent {
        private int templateId;
        public CalenderWeatherEvent37(int templateId) {
            this.templateId = templateId;
        }

        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            try {
                textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
                textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));

                // Views 0 to 3 are styled for every id, and view 3 always uses the last entry.
                textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                // Id 37 adds view 4, and ids 38 and 39 add views 4 to 7, all from the last entry.
                // Id 45 and any other id stop at view 3.
                if (templateId == 37){
                    textViews[4].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                }else if (templateId == 45){

                }else if (templateId == 38 || templateId == 39){
                    textViews[4].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                    textViews[5].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                    textViews[6].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                    textViews[7].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                }
            } catch (Exception e) {
                LogUtils.i(e.getMessage());
            }
        }

        @Override
        public void refreshWeather(WeatherTotalBean.WeatherBean weatherBean, WeatherTotalBean.DailyWeatherBean weatherBean1, TextView[] textViews, ImageView[] imageViews) {
            // The icon always comes from the daily forecast's code, before any per-template text,
            // and outside any try block. A null daily bean throws to the caller before any text
            // changes.
            WidgetBitmaps.setLocalWeatherImage(NumberUtils.parseInt(weatherBean1.weather_code), imageViews[0]);

            if (templateId == 37){
                // Id 37 shows location, current temperature with °, condition, and labelled high
                // and low. An empty temperature shows as 0°.
                textViews[0].setText(TextUtils.isEmpty(weatherBean.location_name)?"":weatherBean.location_name);
                textViews[1].setText(!TextUtils.isEmpty(weatherBean.temperature)?weatherBean.temperature + "°":"0°");
                textViews[2].setText(!TextUtils.isEmpty(weatherBean.text)?weatherBean.text:"");
                textViews[3].setText(!TextUtils.isEmpty(weatherBean1.temperature_high)?"最高：" + weatherBean1.temperature_high + "°":"最高：0°");
                textViews[4].setText(!TextUtils.isEmpty(weatherBean1.temperature_low)?"最低：" + weatherBean1.temperature_low + "°":"最低：0°");

            }else if (templateId == 45){
                textViews[0].setText(TextUtils.isEmpty(weatherBean.text)?"":weatherBean.text);
                // The range is built directly from the daily bean: a low of 12 and a high of 20
                // give 12°-20°.
                textViews[1].setText(weatherBean1.temperature_low + "°" + "-" + weatherBean1.temperature_high + "°");
                textViews[2].setText(!TextUtils.isEmpty(weatherBean.temperature)?weatherBean.temperature + "°":"0°");
                textViews[3].setText(!TextUtils.isEmpty(weatherBean.location_name)?weatherBean.location_name:"");

            }else if (templateId == 47 || templateId == 71 || templateId == 70){
                // Ids 47, 70 and 71 share the location in view 0. Id 47 shows low/high, while the
                // others show the current temperature.
                textViews[0].setText(TextUtils.isEmpty(weatherBean.location_name)?"":weatherBean.location_name);
                if (templateId == 47){
                    textViews[1].setText(weatherBean1.temperature_low + "°" + "/" + weatherBean1.temperature_high + "°");
                }else {
                    textViews[1].setText(!TextUtils.isEmpty(weatherBean.temperature)?weatherBean.temperature + "°":"0°");
                }
                // Ids 47 and 71 show today's month-day and weekday name (pattern E). Id 70 shows
                // the condition text in view 2 instead.
                if (templateId != 70){
                    textViews[2].setText(DateUtils.formatTime(System.currentTimeMillis(),"MM月dd日"));
                    textViews[3].setText(DateUtils.formatTime(System.currentTimeMillis(),"E"));
                }else {
                    textViews[2].setText(!TextUtils.isEmpty(weatherBean.text)?weatherBean.text:"");
                }
            }else if (templateId == 38){
                // Id 38 shows the same fields as 37 minus the condition text, so high and low move
                // to views 2 and 3. Its hourly slots come from refreshTodayMoreTime.
                textViews[0].setText(!TextUtils.isEmpty(weatherBean.location_name)?weatherBean.location_name:"");
                textViews[1].setText(!TextUtils.isEmpty(weatherBean.temperature)?weatherBean.temperature + "°":"0°");
                textViews[2].setText(!TextUtils.isEmpty(weatherBean1.temperature_high)?"最高：" + weatherBean1.temperature_high + "°":"最高：0°");
                textViews[3].setText(!TextUtils.isEmpty(weatherBean1.temperature_low)?"最低：" + weatherBean1.temperature_low + "°":"最低：0°");

            }else if (templateId == 39){
                // Id 39 shows location, condition and current temperature. Its daily slots come
                // from refreshTodayMoreTime.
                textViews[0].setText(TextUtils.isEmpty(weatherBean.location_name)?"":weatherBean.location_name);
                textViews[1].setText(!TextUtils.isEmpty(weatherBean.text)?weatherBean.text:"");
                textViews[2].setText(!TextUtils.isEmpty(weatherBean.temperature)?weatherBean.temperature + "°":"0°");
            }
        }

        @Override
        public void refreshTodayMoreTime(ImageView[] imageViews, TextView[] txtViews, List<WeatherTotalBean.HourWeather> hourBeans, List<WeatherTotalBean.DailyWeatherBean> dayBeans) {
             //加载24小时天气
            if (hourBeans != null && !hourBeans.isEmpty() && templateId == 38){
                // Id 38 only: the first hour's temperature is shown as given, with no ° appended,
                // and 0° when empty. Its icon goes to imageViews[1].
                txtViews[5].setText(TextUtils.isEmpty(hourBeans.get(0).temperature)?"0°":hourBeans.get(0).temperature);
                WidgetBitmaps.setLocalWeatherImage(NumberUtils.parseInt(hourBeans.get(0).code), imageViews[1]);

                if (hourBeans.size() >1){
                    txtViews[6].setText(hourBeans.get(1).time);
                    txtViews[7].setText(!TextUtils.isEmpty(hourBeans.get(1).temperature)?hourBeans.get(1).temperature:"0°");
                    // The second hour's icon is also written to imageViews[1], so with two or more
                    // entries it replaces the first hour's icon. Views 6 and 7 show that hour's
                    // time and temperature.
                    WidgetBitmaps.setLocalWeatherImage( NumberUtils.parseInt(hourBeans.get(1).code), imageViews[1]);

                }
            }

            // Id 39 only: daily ranges for the first two days go to views 5 and 6, and their icons
            // to imageViews[1] and [2]. For example, a low of 8 and a high of 15 give 8°-15°. A
            // null or empty list, or any other id, changes nothing.
            if (dayBeans != null && !dayBeans.isEmpty() && templateId == 39){
                txtViews[5].setText(dayBeans.get(0).temperature_low + "°-" + dayBeans.get(0).temperature_high+ "°");
                WidgetBitmaps.setLocalWeatherImage(NumberUtils.parseInt(dayBeans.get(0).weather_code), imageViews[1]);

                if (dayBeans.size() >1){
                    txtViews[6].setText(dayBeans.get(1).temperature_low + "°-" + dayBeans.get(1).temperature_high+ "°");
                    WidgetBitmaps.setLocalWeatherImage(NumberUtils.parseInt(dayBeans.get(1).weather_code), imageViews[2]);

                }
            }
        }

        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {

        }
    }
    /**
     * Ids 43 and 44 share one fixed layout of five weather texts. The id is not kept, so both look
     * the same.
     */
    private static class CalenderWeatherEvent43 extends CalenderWeatherEvent {


        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {

            // Errors while styling are swallowed without a log.
            try {
                textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
                textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(2).getWord_color()));

                textViews[3].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                textViews[4].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
            } catch (Exception e) {

            }
        }

        @Override
        public void refreshWeather(WeatherTotalBean.WeatherBean weatherBean, WeatherTotalBean.DailyWeatherBean weatherBean1, TextView[] textViews, ImageView[] imageViews) {

            // No try block: a null current or daily bean throws to the caller.
            textViews[0].setText(TextUtils.isEmpty(weatherBean.location_name)?"":weatherBean.location_name);
            textViews[1].setText(TextUtils.isEmpty(weatherBean.temperature)?"0°":weatherBean.temperature + "°");
            textViews[2].setText(!TextUtils.isEmpty(weatherBean.text)?weatherBean.text:"");
            textViews[3].setText("最高：" + (!TextUtils.isEmpty(weatherBean1.temperature_high)?weatherBean1.temperature_high + "°":"0°"));
            // The low is shown as given with a ° suffix; only the high falls back to 0° when
            // empty.
            textViews[4].setText("最低：" + weatherBean1.temperature_low + "°");
        }

        @Override
        public void refreshTodayMoreTime(ImageView[] imageViews, TextView[] txtViews, List<WeatherTotalBean.HourWeather> hourBeans, List<WeatherTotalBean.DailyWeatherBean> dayBeans) {
            // Only the first daily entry's code is used, and its icon goes into imageViews[0].
            // hourBeans is not read, and a null or empty dayBeans throws to the caller.
            WidgetBitmaps.setLocalWeatherImage(NumberUtils.parseInt(dayBeans.get(0).weather_code), imageViews[0]);
        }

        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {

        }
    }

    /**
     * Handles every quote id from getWordEvent. The stored id picks both the color mapping and
     * which date text is written.
     */
    private static class CalenderInit32 extends OneWordOneDayEvent {
        private int templateId;
        public CalenderInit32(int templateId) {
            this.templateId = templateId;
        }

        @Override
        public void initBackground(String topPath, int topAlpha, String bottomPath, int bottomAlpha, Handler handler) {
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), topPath, handler, topAlpha);
            BitmapUtils.loadImage(Utils.getApp().getApplicationContext(), bottomPath, handler, bottomAlpha);
        }

        @Override
        public  void initFont(List<HomeWidgetInfo.WordsColorDTO> wordsColorsList, TextView[] textViews) {
            try {
                textViews[0].setTextColor(Color.parseColor(wordsColorsList.get(0).getWord_color()));
                // Ids 55 and 61 style views 1 and 2 from the last entry. Other ids use index 1 for
                // view 1 and the last entry for view 2. View 0 always uses index 0.
                if (templateId == 55 || templateId == 61) {
                    textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                    textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                }else {
                    textViews[1].setTextColor(Color.parseColor(wordsColorsList.get(1).getWord_color()));
                    textViews[2].setTextColor(Color.parseColor(wordsColorsList.get(wordsColorsList.size() - 1).getWord_color()));
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void refreshOneWordOneDay(TextView[] textViews, String content) {
            try {
                // Date layouts by id. One group shows the day with a slash in view 0 and
                // year.month in view 1. Ids 50, 51, 56 and 34 write only month/day into view 1.
                // Ids 53, 54, 33, 59 and 57 show month-day and weekday. Id 60 shows the day, then
                // month and weekday. Any other id, such as 55, writes no date.
                if (templateId == 32 || templateId == 49 || templateId == 35 || templateId == 36 || templateId == 58 || templateId == 61) {
                    textViews[0].setText(DateUtils.formatTime(System.currentTimeMillis(),"dd/"));
                    textViews[1].setText(DateUtils.formatTime(System.currentTimeMillis(),"yyyy.MM"));
                } else if (templateId == 50 || templateId == 51 || templateId == 56 || templateId == 34) {
                    textViews[1].setText(DateUtils.formatTime(System.currentTimeMillis(),"MM/dd"));
                } else if (templateId == 53 || templateId == 54||templateId == 33 || templateId == 59 || templateId == 57) {
                    textViews[0].setText(DateUtils.formatTime(System.currentTimeMillis(),"MM月dd日"));
                    textViews[1].setText(DateUtils.formatTime(System.currentTimeMillis(),"E"));
                } else if (templateId == 60) {
                    textViews[0].setText(DateUtils.formatTime(System.currentTimeMillis(),"dd"));
                    textViews[1].setText(DateUtils.formatTime(System.currentTimeMillis(),"M月  E"));
                }
                // A quote containing a line break is centered horizontally, and a single-line
                // quote is left-aligned. A null content throws at contains, and the silent catch
                // leaves view 2 unchanged while the date views above are already set.
                if (content.contains("\n")){
                    textViews[2].setGravity(Gravity.CENTER_HORIZONTAL);
                }else {
                    textViews[2].setGravity(Gravity.LEFT);
                }
                // Null never reaches this line, so the empty check only turns an empty string into
                // empty text.
                textViews[2].setText(TextUtils.isEmpty(content)?"":content);

            } catch (Exception e) {

            }
        }


        /**
         * These quote layouts have no clock, so initTime does nothing.
         */
        @Override
        public void initTime(boolean isTwentyFour, TextView[] textViews) {

        }
    }
}
