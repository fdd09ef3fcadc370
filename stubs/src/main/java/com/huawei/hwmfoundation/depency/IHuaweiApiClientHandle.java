// Stand-in for the foundation module's API-client hook (no members are used).
package com.huawei.hwmfoundation.depency;

public interface IHuaweiApiClientHandle {
}
