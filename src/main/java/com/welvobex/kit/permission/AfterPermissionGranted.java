/*
 * Marks methods with an int value; runtime retention keeps the mark readable through reflection
 * while the app runs.
 */
package com.welvobex.kit.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 需要权限申请时在方法上修饰的注解
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface AfterPermissionGranted {
    int value();
}
