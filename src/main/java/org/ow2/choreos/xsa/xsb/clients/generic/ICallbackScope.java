package org.ow2.choreos.xsa.xsb.clients.generic;

/**
 * A scope that receives the output of a service through a callback.
 */
public interface ICallbackScope {

}
