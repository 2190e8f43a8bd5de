/*
 * Request with no fields, only a public no-argument constructor generated by Lombok.
 */
package com.amazon.shoptv.tvshoppingservice.model.amazonlive;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class BroadcastRequest { }
