package atp.b4a.covipointsc;

// The starter module: this app gives it nothing to do.
public class starter {
}
