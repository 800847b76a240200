// Stand-in for the MAR SDK: the token of a signed-in user.
package com.mar.sdk.verify;

public class UToken {
}
