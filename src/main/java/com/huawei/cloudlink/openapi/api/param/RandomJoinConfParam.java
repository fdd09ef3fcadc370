/*
 * Adds a random value to the join parameters. Like the password variant, toString never includes
 * the value itself.
 */
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

@OpenSdkClass(name = "RandomJoinConfParam")
public class RandomJoinConfParam extends JoinConfParam<RandomJoinConfParam> {
    private String random;

    public String getRandom() {
        return random;
    }

    public RandomJoinConfParam setRandom(String random) {
        this.random = random;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only the length is appended. For example, a six-character value gives " random length:
        // 6", and null gives 0.
        builder.append(super.toString())
                .append(" random length: ")
                .append(random == null ? 0 : random.length());
        return builder.toString();
    }
}
