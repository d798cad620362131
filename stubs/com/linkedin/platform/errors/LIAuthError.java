// Stand-in for the LinkedIn SDK sign-in error (LIAuthError): the LinkedIn service can't be
// reached here, so no such error is ever raised.
package com.linkedin.platform.errors;

public class LIAuthError {
}
