/*
 * Adds no code; all behaviour comes from the imported superclass GrWXAppRegister.
 */
package com.az.mobile.chdmx.toutiao;

import com.gaore.gamesdk.service.GrWXAppRegister;

public class AppRegister extends GrWXAppRegister {

}
