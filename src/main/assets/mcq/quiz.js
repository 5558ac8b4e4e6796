// Marks the chosen answer green when it is right, red when it is wrong.
function check(button, right) {
  button.style.background = right ? '#81C784' : '#E57373';
}
