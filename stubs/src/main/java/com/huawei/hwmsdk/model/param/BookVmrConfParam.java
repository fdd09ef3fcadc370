// Stand-in for the meeting engine's book-VMR-conference parameters (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class BookVmrConfParam {
    private BookConfParam bookConfParam;

    private VmrParam vmrParam;

    public BookVmrConfParam setBookConfParam(BookConfParam bookConfParam) {
        this.bookConfParam = bookConfParam;
        return this;
    }

    public BookConfParam getBookConfParam() {
        return bookConfParam;
    }

    public BookVmrConfParam setVmrParam(VmrParam vmrParam) {
        this.vmrParam = vmrParam;
        return this;
    }

    public VmrParam getVmrParam() {
        return vmrParam;
    }
}
