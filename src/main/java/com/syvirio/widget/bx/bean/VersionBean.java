/*
 * Wraps one update_version_config object; the nested class holds public fields, with
 * update_content and update_version as String arrays and the rest as single strings.
 */
package com.syvirio.widget.bx.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {


    public UpdateVersionConfig update_version_config;

    public static class UpdateVersionConfig{
        //版本更新内容
        public String[] update_content;

        //更新时间
        public String updatetime;

        //版本号
        public String[] update_version;

        //当前版本
        public String now_version;

        //升级包地址
        public String apk_path;

        //更新提示时间
        public String update_tip_time;


    }
}
