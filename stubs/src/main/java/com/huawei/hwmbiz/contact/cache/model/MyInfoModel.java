// Stand-in for the biz layer's record of the signed-in user.
package com.huawei.hwmbiz.contact.cache.model;

public class MyInfoModel extends CorporateContactInfoModel {
    public MyInfoModel(String account, String name, String bindNum, String email, String mobile) {
        super(account, name, bindNum, email, mobile);
    }
}
