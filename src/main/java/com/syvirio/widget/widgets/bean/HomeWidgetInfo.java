/*
 * Models one page of widget listings: paging counters plus an ArrayList of DataDTO entries, each
 * nesting a TemplateDTO, a CategoryDTO, InvertedEvent items and WordsColorDTO colours. The classes
 * only store values through getters and setters; nothing validates, derives or links fields, so
 * paired values stay consistent only if whoever fills them keeps them so. Counters are boxed
 * Integer, so an absent value reads as null rather than 0. Every class here implements
 * Serializable, so a page can go through Java serialization when the lists it holds are
 * serializable too.
 */
package com.syvirio.widget.widgets.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeWidgetInfo implements Serializable {
    /**
     * Declared as ArrayList rather than List, so setData accepts only an ArrayList, and the field
     * is serializable whenever its elements are.
     */
    private ArrayList<DataDTO> data;
    /**
     * The four paging fields are independent: nothing computes totalPage from totalCount and
     * pageSize, so 45 items at 10 per page would give 5 pages by ceiling division, yet totalPage
     * holds only what was stored.
     */
    private Integer pageNo;
    private Integer pageSize;
    private Integer totalCount;
    private Integer totalPage;

    /**
     * Returns the stored list itself, not a copy, so edits through the result change this object;
     * it is null until setData runs.
     */
    public ArrayList<DataDTO> getData() {
        return data;
    }

    /**
     * Unboxing the result to int throws NullPointerException when pageNo was never set; the same
     * holds for the other Integer getters.
     */
    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setData(ArrayList<DataDTO> data) {
        this.data = data;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One widget entry; each private field has a getter and setter, and no setter checks or
     * converts its value.
     */
    public static class DataDTO implements Serializable {
        private String author;
        /**
         * category holds a full CategoryDTO while widget_category_id and widget_category_name hold
         * similar data flat; nothing here keeps cateid and widget_category_id equal.
         */
        private CategoryDTO category;
        /**
         * charge_mode and charge_mode_text, like gender and gender_text or widget_size and
         * widget_size_text, pair a code with its text; each setter changes only its own field, so
         * updating one without the other leaves them out of step.
         */
        private Integer charge_mode;
        private String charge_mode_text;
        private Integer gallery_count;
        private Integer gender;
        private String gender_text;

        /**
         * Typed as List, so Java serialization of an entry needs the list instance stored here to
         * be Serializable, as well as its InvertedEvent items.
         */
        private List<InvertedEvent> inverteds;

        /**
         * is_hots and is_new are Integer flags rather than booleans, so a caller tests them
         * against a number and must handle null.
         */
        private Integer is_hots;
        private Integer is_new;
        /**
         * A Boolean that is null until set, so using getIscaned() directly in an if throws
         * NullPointerException in that case.
         */
        private Boolean iscaned;
        private String material_image;
        /**
         * Kept as text; arithmetic on the price needs parsing, which fails on non-numeric text.
         */
        private String price;
        /**
         * Integer sort can be null, unlike the int sort in CategoryBean, so ordering entries by it
         * needs a rule for null.
         */
        private Integer sort;
        /**
         * template nests a TemplateDTO whose id and image are separate from template_id and
         * template_image; setting one side leaves the other unchanged.
         */
        private TemplateDTO template;
        private Integer template_id;
        private String template_image;
        /**
         * A String here, while TemplateDTO keeps create_time and update_time as Integer, so
         * comparing the two needs a conversion.
         */
        private String updatetime;
        private String widget_background_image;
        private Integer widget_category_id;
        private String widget_category_name;
        private String widget_name;
        private String widget_preview_image;
        private Integer widget_size;
        private String widget_size_text;
        /**
         * widget_sn is an Integer, whereas InvertedEvent keeps its own serial, invertedSn, as a
         * String.
         */
        private Integer widget_sn;
        private String word_detail_background_image;
        private String word_topic_preview_image;
        /**
         * Uses HomeWidgetInfo.WordsColorDTO, a sibling of DataDTO rather than a class nested in
         * it; like inverteds it is typed as List.
         */
        private List<WordsColorDTO> words_color;

        public String getAuthor() {
            return author;
        }

        public CategoryDTO getCategory() {
            return category;
        }

        public Integer getCharge_mode() {
            return charge_mode;
        }

        public String getCharge_mode_text() {
            return charge_mode_text;
        }

        public Integer getGallery_count() {
            return gallery_count;
        }

        public Integer getGender() {
            return gender;
        }

        public String getGender_text() {
            return gender_text;
        }

        public List<InvertedEvent> getInverteds() {
            return inverteds;
        }

        public Integer getIs_hots() {
            return is_hots;
        }

        public Integer getIs_new() {
            return is_new;
        }

        public Boolean getIscaned() {
            return iscaned;
        }

        public String getMaterial_image() {
            return material_image;
        }

        public String getPrice() {
            return price;
        }

        public Integer getSort() {
            return sort;
        }

        public TemplateDTO getTemplate() {
            return template;
        }

        public Integer getTemplate_id() {
            return template_id;
        }

        public String getTemplate_image() {
            return template_image;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getWidget_background_image() {
            return widget_background_image;
        }

        public Integer getWidget_category_id() {
            return widget_category_id;
        }

        public String getWidget_category_name() {
            return widget_category_name;
        }

        public String getWidget_name() {
            return widget_name;
        }

        public String getWidget_preview_image() {
            return widget_preview_image;
        }

        public Integer getWidget_size() {
            return widget_size;
        }

        public String getWidget_size_text() {
            return widget_size_text;
        }

        public Integer getWidget_sn() {
            return widget_sn;
        }

        public String getWord_detail_background_image() {
            return word_detail_background_image;
        }

        public String getWord_topic_preview_image() {
            return word_topic_preview_image;
        }

        public List<WordsColorDTO> getWords_color() {
            return words_color;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setCategory(CategoryDTO category) {
            this.category = category;
        }

        public void setCharge_mode(Integer charge_mode) {
            this.charge_mode = charge_mode;
        }

        public void setCharge_mode_text(String charge_mode_text) {
            this.charge_mode_text = charge_mode_text;
        }

        public void setGallery_count(Integer gallery_count) {
            this.gallery_count = gallery_count;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public void setGender_text(String gender_text) {
            this.gender_text = gender_text;
        }

        /**
         * Stores the caller's list reference, so one list passed to several entries is shared by
         * all of them; setWords_color behaves the same way.
         */
        public void setInverteds(List<InvertedEvent> inverteds) {
            this.inverteds = inverteds;
        }

        public void setIs_hots(Integer is_hots) {
            this.is_hots = is_hots;
        }

        public void setIs_new(Integer is_new) {
            this.is_new = is_new;
        }

        public void setIscaned(Boolean iscaned) {
            this.iscaned = iscaned;
        }

        public void setMaterial_image(String material_image) {
            this.material_image = material_image;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setTemplate(TemplateDTO template) {
            this.template = template;
        }

        public void setTemplate_id(Integer template_id) {
            this.template_id = template_id;
        }

        public void setTemplate_image(String template_image) {
            this.template_image = template_image;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setWidget_background_image(String widget_background_image) {
            this.widget_background_image = widget_background_image;
        }

        public void setWidget_category_id(Integer widget_category_id) {
            this.widget_category_id = widget_category_id;
        }

        public void setWidget_category_name(String widget_category_name) {
            this.widget_category_name = widget_category_name;
        }

        public void setWidget_name(String widget_name) {
            this.widget_name = widget_name;
        }

        public void setWidget_preview_image(String widget_preview_image) {
            this.widget_preview_image = widget_preview_image;
        }

        public void setWidget_size(Integer widget_size) {
            this.widget_size = widget_size;
        }

        public void setWidget_size_text(String widget_size_text) {
            this.widget_size_text = widget_size_text;
        }

        public void setWidget_sn(Integer widget_sn) {
            this.widget_sn = widget_sn;
        }

        public void setWord_detail_background_image(String word_detail_background_image) {
            this.word_detail_background_image = word_detail_background_image;
        }

        public void setWord_topic_preview_image(String word_topic_preview_image) {
            this.word_topic_preview_image = word_topic_preview_image;
        }

        public void setWords_color(List<WordsColorDTO> words_color) {
            this.words_color = words_color;
        }

        /**
         * Template details of an entry; is_delete is an Integer flag rather than a Boolean, and
         * the times are Integer values held as given.
         */
        public static class TemplateDTO implements Serializable {
            private Integer create_time;
            private Integer id;
            private String image;
            private Integer is_delete;
            private String template_name;
            private Integer update_time;

            public Integer getCreate_time() {
                return create_time;
            }

            public Integer getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public Integer getIs_delete() {
                return is_delete;
            }

            public String getTemplate_name() {
                return template_name;
            }

            public Integer getUpdate_time() {
                return update_time;
            }

            public void setCreate_time(Integer create_time) {
                this.create_time = create_time;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIs_delete(Integer is_delete) {
                this.is_delete = is_delete;
            }

            public void setTemplate_name(String template_name) {
                this.template_name = template_name;
            }

            public void setUpdate_time(Integer update_time) {
                this.update_time = update_time;
            }
        }

        /**
         * Category details nested in an entry; adduser, isdel, status and type are Integer codes
         * this class doesn't interpret, while createtime and updatetime are Strings.
         */
        public static class CategoryDTO implements Serializable {
            private Integer adduser;
            private String cate_name;
            /**
             * An Integer, while CategoryBean.category_id is a String, so matching the two needs a
             * conversion, e.g. Integer.toString(cateid).
             */
            private Integer cateid;
            private String createtime;
            private Integer isdel;
            private Integer sort;
            private Integer status;
            private Integer type;
            private String updatetime;

            public Integer getAdduser() {
                return adduser;
            }

            public String getCate_name() {
                return cate_name;
            }

            public Integer getCateid() {
                return cateid;
            }

            public String getCreatetime() {
                return createtime;
            }

            public Integer getIsdel() {
                return isdel;
            }

            public Integer getSort() {
                return sort;
            }

            public Integer getStatus() {
                return status;
            }

            public Integer getType() {
                return type;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setAdduser(Integer adduser) {
                this.adduser = adduser;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public void setCateid(Integer cateid) {
                this.cateid = cateid;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setIsdel(Integer isdel) {
                this.isdel = isdel;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }
        }
    }

    /**
     * Holds a named text colour and background colour as Strings; no format is checked, so parsing
     * them as colours can fail on malformed text.
     */
    public static class WordsColorDTO implements Serializable {
        private String color_name;
        /**
         * colorid is a String, unlike the Integer ids elsewhere in this class.
         */
        private String colorid;
        private String word_bg_color;
        private String word_color;

        public String getColor_name() {
            return color_name;
        }

        public String getColorid() {
            return colorid;
        }

        public String getWord_bg_color() {
            return word_bg_color;
        }

        public String getWord_color() {
            return word_color;
        }

        public void setColor_name(String color_name) {
            this.color_name = color_name;
        }

        public void setColorid(String colorid) {
            this.colorid = colorid;
        }

        public void setWord_bg_color(String word_bg_color) {
            this.word_bg_color = word_bg_color;
        }

        public void setWord_color(String word_color) {
            this.word_color = word_color;
        }
    }
}
