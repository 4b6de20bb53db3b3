/*
 * Empty class with no members or behaviour.
 */
package fake.aadharcard;

class Placeholder {
}
