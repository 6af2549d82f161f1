// Stand-in for the Vivo mobilead SDK.
package com.vivo.mobilead.model;

public class VLocation {
}
