// Stand-in for the biz layer's app-supplied site choice (Login.SITE_TYPE_CHINA or Login.SITE_TYPE_INTERNATIONAL).
package com.huawei.hwmbiz.dependency;

public interface ISiteTypeStrategy {
    int getSiteType();
}
