/*
 * Concrete, empty subclass that BaseAPI.getInstance can instantiate in place of the abstract
 * BaseAPI.
 */
package com.privenex.engine.api;

public class BaseImpl extends BaseAPI {

}
