// Stand-in for the Facebook SDK error type: the Facebook service can't be reached here.
package com.facebook;

public class FacebookException extends RuntimeException {
}
