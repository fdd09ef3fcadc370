// Stand-in for the biz layer's server-side failure, carrying an Error.
package com.huawei.hwmbiz.exception;

public class ServerException extends RuntimeException {
    private final Error error;

    public ServerException(Error error) {
        super(error.getMessage());
        this.error = error;
    }

    public Error getError() {
        return error;
    }

    public static int getStatusCodeFromThrowable(Throwable throwable) {
        if (throwable == null) {
            return 0;
        }
        if (throwable instanceof ServerException) {
            return ((ServerException) throwable).getError().getCode();
        }
        if (throwable instanceof BizException) {
            return ((BizException) throwable).getError().getCode();
        }
        return -1;
    }

    @Override
    public String toString() {
        return "ServerException{code=" + error.getCode() + ", message=" + error.getMessage() + "}";
    }
}
